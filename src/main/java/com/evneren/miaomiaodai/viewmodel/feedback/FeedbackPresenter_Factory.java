/*
 * Builds FeedbackPresenter instances for dependency injection: each get takes a DataManager from
 * its provider, constructs a new presenter with it, then runs the members injector on that same
 * object before returning it.
 */
package com.evneren.miaomiaodai.viewmodel.feedback;

import com.evneren.miaomiaodai.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Runs after construction on every presenter that get builds.
   */
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Constructor injection happens first, then member injection on that object, so each call
    // returns a new, fully injected presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector, new FeedbackPresenter(mDataManagerProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new FeedbackPresenter_Factory(feedbackPresenterMembersInjector, mDataManagerProvider);
  }
}
