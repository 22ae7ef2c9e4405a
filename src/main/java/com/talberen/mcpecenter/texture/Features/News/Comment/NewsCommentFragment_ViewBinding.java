/*
 * Connects NewsCommentFragment to its layout. The constructor looks up the comment list and the
 * text field, and wires the send button so a click calls sendComment. unbind clears those fields
 * and detaches the click listener, and it may run only once per binding.
 */
package com.talberen.mcpecenter.texture.Features.News.Comment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.texture.R;

public class NewsCommentFragment_ViewBinding implements Unbinder {
  private NewsCommentFragment target;

  /**
   * Holds the send button so that unbind can remove its click listener.
   */
  private View view7f090078;

  @UiThread
  public NewsCommentFragment_ViewBinding(final NewsCommentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view with this id is missing or is not of the expected type. The quoted text
    // names the field in that error.
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rcComment, "field 'rcComment'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendComment, "method 'sendComment'");
    view7f090078 = view;
    // The debouncing listener drops repeat clicks that arrive before its reset runs, so a quick
    // double tap calls sendComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcComment = null;
    target.edtComment = null;

    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
