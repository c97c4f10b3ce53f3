/*
 * Error part of an answer; only its message reaches onLoadFailed.
 */
package dortanex.tech.dsp.unfiled;

public class AdResponseError {
    private int id;
    private String message;

    public void setId(int id) { this.id = id; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
