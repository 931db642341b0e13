/*
 * Single callback that receives a Uri; implementers decide what it means.
 */
package com.zenmevo.abase.Interface;

import android.net.Uri;

public interface OnFragmentInteractionListener {

    public abstract void onFragmentInteraction(Uri uri);

}
