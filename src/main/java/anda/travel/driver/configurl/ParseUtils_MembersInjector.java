/*
 * Sets ParseUtils.mSP to the SP its provider gives. create() wraps a provider, and injectMembers
 * fills the field on the instance passed in.
 */
package anda.travel.driver.configurl;

import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ParseUtils.mSP (Dagger style).
 */
public final class ParseUtils_MembersInjector implements MembersInjector<ParseUtils> {
  private final Provider<SP> mSPProvider;

  public ParseUtils_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<ParseUtils> create(Provider<SP> mSPProvider) {
    return new ParseUtils_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(ParseUtils instance) {
    // A null instance fails here at once instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }
}
