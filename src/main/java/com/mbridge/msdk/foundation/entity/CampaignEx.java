/*
 * Plain holder for a campaign's click URL, click source and reward template. Other classes read
 * the fields through the getters: CampaignHandler builds its view intent from getClickUrl, and
 * MBridgeVideoView hands the whole campaign to its listener.
 */
package com.mbridge.msdk.foundation.entity;

/**
 * A campaign: where its click leads, what set the click off, and its reward template.
 */
public class CampaignEx {
    private String clickUrl;
    private int triggerClickSource;
    /**
     * Null until setRewardTemplateMode is called; the getter returns it as is.
     */
    private RewardTemplateMode rewardTemplateMode;

    public static class RewardTemplateMode {
        private final int templateId;

        public RewardTemplateMode(int templateId) {
            // Fixed at construction, since no setter exists.
            this.templateId = templateId;
        }

        /**
         * The template's id, such as 902.
         */
        public int f() {
            return templateId;
        }
    }

    public String getClickUrl() { return clickUrl; }
    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
    public int getTriggerClickSource() { return triggerClickSource; }
    public void setTriggerClickSource(int triggerClickSource) { this.triggerClickSource = triggerClickSource; }
    public RewardTemplateMode getRewardTemplateMode() { return rewardTemplateMode; }
    public void setRewardTemplateMode(RewardTemplateMode rewardTemplateMode) { this.rewardTemplateMode = rewardTemplateMode; }
}
