package sdk;

/**
 * Access to the init_data table of the in-app flows database. No query of it is called in this app.
 */
public interface InitDataDao {
}
