package dortanex.tech.dsp.unfiled;

public interface UnfiledCallback<T> {
    void onSuccess(T result);
}
