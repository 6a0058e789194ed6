/*
 * Dagger factory that builds AllowedDataTypes from a FavouritesRepository provider and a
 * DataController provider; get delegates to provide, which asks each provider for a value on every
 * call and passes both to newInstance, which calls the constructor directly.
 */
package o;

import javax.inject.Provider;

public final class AllowedDataTypesFactory implements dagger.internal.Factory {
  private final Provider<FavouritesRepository> style;
  private final Provider<DataController> retry;

  public AllowedDataTypesFactory(Provider<FavouritesRepository> style,
      Provider<DataController> retry) {
    this.style = style;
    this.retry = retry;
  }

  public AllowedDataTypes provide() {
    return newInstance(style.get(), retry.get());
  }

  public static AllowedDataTypesFactory create(
      Provider<FavouritesRepository> favouritesRepo2,
      Provider<DataController> dc) {
    return new AllowedDataTypesFactory(favouritesRepo2, dc);
  }

  public static AllowedDataTypes newInstance(FavouritesRepository favouritesRepo2,
      DataController dc) {
    return new AllowedDataTypes(favouritesRepo2, dc);
  }

  @Override
  public Object get() {
    return provide();
  }
}
