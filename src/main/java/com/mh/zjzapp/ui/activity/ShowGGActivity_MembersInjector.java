/*
 * Sets ShowGGActivity's adControl field to a value taken from the ADControl provider each time
 * injectMembers runs.
 */
package com.mh.zjzapp.ui.activity;

import com.api.common.ad.module.ADControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowGGActivity_MembersInjector implements MembersInjector<ShowGGActivity> {
  private final Provider<ADControl> adControlProvider;

  public ShowGGActivity_MembersInjector(Provider<ADControl> adControlProvider) {
    this.adControlProvider = adControlProvider;
  }

  public static MembersInjector<ShowGGActivity> create(Provider<ADControl> adControlProvider) {
    return new ShowGGActivity_MembersInjector(adControlProvider);
  }

  @Override
  public void injectMembers(ShowGGActivity instance) {
    injectAdControl(instance, adControlProvider.get());
  }

  public static void injectAdControl(ShowGGActivity instance, ADControl adControl) {
    // Assigns without a null check, replacing whatever the field held; the field must be reachable
    // from this package.
    instance.adControl = adControl;
  }
}
