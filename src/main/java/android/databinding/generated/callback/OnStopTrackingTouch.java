package android.databinding.generated.callback;

/**
 * Passes the end of a seek bar drag on to the binding together with the seek bar's source id.
 */
public final class OnStopTrackingTouch implements android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch {
    final Listener mListener;
    final int mSourceId;

    public OnStopTrackingTouch(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar callbackArg_0) {
        mListener._internalCallbackOnStopTrackingTouch(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0);
    }
}
