/*
 * Adds no behavior; subclasses reach AnimationPresenter's constructor through it.
 */
package ease.animation;

public abstract class AnimationPresenterBase extends AnimationPresenter {
  public AnimationPresenterBase(AnimationPresenter.ViewFinder listener) {
    super(listener);
  }
}
