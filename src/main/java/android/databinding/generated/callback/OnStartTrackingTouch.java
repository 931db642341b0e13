package android.databinding.generated.callback;

/**
 * Passes the start of a seek bar drag on to the binding together with the seek bar's source id.
 */
public final class OnStartTrackingTouch implements android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch {
    final Listener mListener;
    final int mSourceId;

    public OnStartTrackingTouch(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar callbackArg_0) {
        mListener._internalCallbackOnStartTrackingTouch(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnStartTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0);
    }
}
