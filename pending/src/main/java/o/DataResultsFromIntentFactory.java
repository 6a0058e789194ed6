/*
 * Dagger factory for DataResultsFromIntent. It holds five providers, and get, through provide,
 * asks each one for a value on every call and hands all five, in a fixed order, to newInstance,
 * which calls the constructor directly.
 */
package o;

import javax.inject.Provider;

public final class DataResultsFromIntentFactory implements dagger.internal.Factory {
  private final Provider<AppSettings> app;
  private final Provider<IntentDataSource> intent;
  private final Provider<FavouritesRepository> style;
  private final Provider<DataController> retry;
  private final Provider<MessagesDatabase> message;

  public DataResultsFromIntentFactory(Provider<AppSettings> app,
      Provider<IntentDataSource> intent,
      Provider<FavouritesRepository> style,
      Provider<DataController> retry, Provider<MessagesDatabase> message) {
    this.app = app;
    this.intent = intent;
    this.style = style;
    this.retry = retry;
    this.message = message;
  }

  public DataResultsFromIntent provide() {
    return newInstance(app.get(), intent.get(),
        style.get(), retry.get(), message.get());
  }

  public static DataResultsFromIntentFactory create(
      Provider<AppSettings> app,
      Provider<IntentDataSource> intent,
      Provider<FavouritesRepository> style,
      Provider<DataController> retry, Provider<MessagesDatabase> message) {
    return new DataResultsFromIntentFactory(app, intent, style, retry,
        message);
  }

  /**
   * Builds the object without providers; the FavouritesRepository arrives here as selectedAccount2
   * and the DataController as dc, in the same positions that provide uses.
   */
  public static DataResultsFromIntent newInstance(AppSettings app,
      IntentDataSource intent, FavouritesRepository selectedAccount2,
      DataController dc, MessagesDatabase messagesDB) {
    return new DataResultsFromIntent(app, intent,
        selectedAccount2, dc, messagesDB);
  }

  @Override
  public Object get() {
    return provide();
  }
}
