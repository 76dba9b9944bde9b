/*
 * Sets the adControl field of an ADBaseActivity of any binding type after it is constructed.
 * injectMembers fetches an ADControl from the provider and passes it to the static
 * injectAdControl, which writes the field directly.
 */
package com.api.common.ad.ui;

import androidx.viewbinding.ViewBinding;

import com.api.common.ad.module.ADControl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills adControl, the field ADBaseActivity declares for its subclasses.
 */
public final class ADBaseActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<ADBaseActivity<VB>> {
  private final Provider<ADControl> adControlProvider;

  public ADBaseActivity_MembersInjector(Provider<ADControl> adControlProvider) {
    this.adControlProvider = adControlProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<ADBaseActivity<VB>> create(Provider<ADControl> adControlProvider) {
    return new ADBaseActivity_MembersInjector<VB>(adControlProvider);
  }

  @Override
  public void injectMembers(ADBaseActivity<VB> instance) {
    // get is called once per injection, so whether activities share one ADControl depends on how
    // the provider is scoped.
    injectAdControl(instance, adControlProvider.get());
  }

  public static <VB extends ViewBinding> void injectAdControl(ADBaseActivity<VB> instance, ADControl adControl) {
    instance.adControl = adControl;
  }
}
