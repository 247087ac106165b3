package com.Ixbenex.Lao;

import android.content.Context;
import android.view.View;

/**
 * Empty placeholder for the candidate strip; the suggestions themselves are shown in the
 * RecyclerView of the input layout.
 */
public class CandidateView_st extends View {
    private Qwerttyboard_st mService;

    public CandidateView_st(Context context) {
        super(context);
    }

    public void setService(Qwerttyboard_st service) {
        mService = service;
    }

    /**
     * Nothing is drawn here, so there is nothing to clear.
     */
    public void clear() {
    }

    /**
     * Takes no room unless given an exact size, because a plain View would fill wrap_content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize(0, spec) gives 0 under AT_MOST or UNSPECIFIED and the given size under
        // EXACTLY. For example, EXACTLY 40 gives 40 and AT_MOST 40 gives 0.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
