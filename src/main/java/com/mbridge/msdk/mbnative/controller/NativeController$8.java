/*
 * Listens to a dialog for one campaign of one controller: confirming hands the campaign and the
 * controller's unit id to its campaign handler, then passes the campaign to
 * NativeController.access$36800.
 */
package com.mbridge.msdk.mbnative.controller;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.widget.dialog.DialogListener;

final class NativeController$8
  implements DialogListener
{
  final NativeController controller;
  final CampaignEx campaign;

  NativeController$8(NativeController controller, CampaignEx campaign)
  {
    this.controller = controller;
    this.campaign = campaign;
  }
  
  /**
   * Cancel and dismiss do nothing, so only a confirm reaches the handler.
   */
  @Override
  public final void onDialogCancel() {}
  
  @Override
  public final void onDialogConfirm()
  {
    this.controller.campaignHandler.handle(this.campaign, this.controller.unitId);
    NativeController.access$36800(this.controller, this.campaign);
  }
  
  @Override
  public final void onDialogDismiss() {}
}
