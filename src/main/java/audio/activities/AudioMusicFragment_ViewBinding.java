/*
 * Binds AudioMusicFragment's recycle field to the RecyclerView in its layout, and clears that
 * field together with the fragment reference on unbind.
 */
package audio.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class AudioMusicFragment_ViewBinding implements Unbinder {
  private AudioMusicFragment fragment;

  @UiThread
  public AudioMusicFragment_ViewBinding(AudioMusicFragment fragment, View source) {
    this.fragment = fragment;
    fragment.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioMusicFragment fragment = this.fragment;
    // A second unbind throws because the fragment reference was already nulled by the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.recycle = null;
  }
}
