/*
 * Binding for a dialog layout with a LinearLayout root. inflate builds the view tree, and bind
 * looks up the tips text, the upload image and the commit button and keeps them as fields next to
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.draroza.driverclient.R;

/**
 * View binding of layout dialog_driver_health (written in the generated form).
 */
public final class DialogDriverHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView btnCommit;

  private DialogDriverHealthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips,
      @NonNull ImageView ivUpload, @NonNull TextView btnCommit) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.ivUpload = ivUpload;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand only when asked, so bind always receives the layout's
    // own root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_driver_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverHealthBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants by id; the root itself is cast to
    // LinearLayout.
    return new DialogDriverHealthBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_tips),
        rootView.findViewById(R.id.iv_upload), rootView.findViewById(R.id.btn_commit));
  }
}
