/*
 * Binds the birthday_list layout by finding nine child views by id under a LinearLayout root and
 * keeping them in public final fields, so callers can use them without their own lookups. inflate
 * builds the tree, optionally adds it to a parent, then hands it to bind. bind is the only caller
 * of the private constructor, so every field is set there. If any required view is absent, bind
 * throws NullPointerException naming that view instead of returning a partial binding.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvatra.cristo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BirthdayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.animation. Like every public field here it is non-null, because bind returns a
   * binding only after all nine lookups have succeeded.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView iconWhatsApp;

  @NonNull
  public final ImageView idBirthDayWishImg;

  @NonNull
  public final LinearLayout idSocialLyt;

  @NonNull
  public final CircleImageView imagePerson;

  @NonNull
  public final TextView textViewBirthDate;

  @NonNull
  public final TextView textViewBirthDayPersonName;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private BirthdayListBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animation,
      @NonNull ImageView iconMessage, @NonNull ImageView iconPhone, @NonNull ImageView iconWhatsApp,
      @NonNull ImageView idBirthDayWishImg, @NonNull LinearLayout idSocialLyt,
      @NonNull CircleImageView imagePerson, @NonNull TextView textViewBirthDate,
      @NonNull TextView textViewBirthDayPersonName) {
    this.rootView = rootView;
    this.animation = animation;
    this.iconMessage = iconMessage;
    this.iconPhone = iconPhone;
    this.iconWhatsApp = iconWhatsApp;
    this.idBirthDayWishImg = idBirthDayWishImg;
    this.idSocialLyt = idSocialLyt;
    this.imagePerson = imagePerson;
    this.textViewBirthDate = textViewBirthDate;
    this.textViewBirthDayPersonName = textViewBirthDayPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent, when given, only supplies layout params; the add happens
    // on the next step.
    View root = inflater.inflate(R.layout.birthday_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out of this labeled block and
    // skips the constructor, so only the first missing view is reported. For example, if both
    // icon_message and icon_phone are absent, the exception names icon_message.
    missingId: {
      id = R.id.animation;
      // Searches the views under rootView for the id; a null result means this layout has no such
      // view.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.icon_message;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.icon_phone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.icon_whatsApp;
      ImageView iconWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (iconWhatsApp == null) {
        break missingId;
      }

      id = R.id.idBirthDayWishImg;
      ImageView idBirthDayWishImg = ViewBindings.findChildViewById(rootView, id);
      if (idBirthDayWishImg == null) {
        break missingId;
      }

      id = R.id.idSocialLyt;
      LinearLayout idSocialLyt = ViewBindings.findChildViewById(rootView, id);
      if (idSocialLyt == null) {
        break missingId;
      }

      id = R.id.imagePerson;
      CircleImageView imagePerson = ViewBindings.findChildViewById(rootView, id);
      if (imagePerson == null) {
        break missingId;
      }

      id = R.id.textViewBirthDate;
      TextView textViewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDate == null) {
        break missingId;
      }

      id = R.id.textViewBirthDayPersonName;
      TextView textViewBirthDayPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDayPersonName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new BirthdayListBinding((LinearLayout) rootView, animation, iconMessage, iconPhone,
          iconWhatsApp, idBirthDayWishImg, idSocialLyt, imagePerson, textViewBirthDate,
          textViewBirthDayPersonName);
    }
    // id still holds the lookup that failed. Its full resource name, such as
    // com.selvatra.cristo:id/icon_phone, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after the whole lookup chain succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
