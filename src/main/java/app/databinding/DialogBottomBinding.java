/*
 * Inflates or wraps the dialog_bottom layout and keeps its root LinearLayout and four TextViews:
 * cancel, confirm and two option buttons. Every inflate path goes through bind. bind checks the
 * four ids in declaration order and either returns a complete binding or throws. No binding is
 * ever built with a missing child, which is why every field can be non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.draroza.driverclient.R;

/**
 * View binding of layout dialog_bottom (written in the generated form).
 */
public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnFirst;

  @NonNull
  public final TextView btnSecond;

  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView btnFirst, @NonNull TextView btnSecond) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is added separately below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to the single throw below, and id records
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.btn_first;
      TextView btnFirst = ViewBindings.findChildViewById(rootView, id);
      // A layout that has cancel and confirm but no btn_first stops here, and the exception names
      // btn_first.
      if (btnFirst == null) {
        break missingId;
      }
      id = R.id.btn_second;
      TextView btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new DialogBottomBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnFirst, btnSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException with the resource name appended, for example a
    // missing btn_second.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
