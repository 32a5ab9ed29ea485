/*
 * Base for view-bound animation presenters: the constructor stores the ViewFinder and then calls
 * findViews and setupAnimations, so both run before any subclass constructor body or field
 * initializer.
 */
package ease.animation;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AnimationPresenter {
  public interface ViewFinder {
    <T extends View> T findView(int viewId);
  }

  private final ViewFinder listener;

  public AnimationPresenter(@NonNull ViewFinder listener) {
    this.listener = listener;
    initialize();
  }

  protected final ViewFinder getListener() {
    return this.listener;
  }

  public boolean isEnabled() {
    return true;
  }

  public abstract void findViews();

  public abstract void setupAnimations();

  private final void initialize() {
    findViews();
    setupAnimations();
  }
}
