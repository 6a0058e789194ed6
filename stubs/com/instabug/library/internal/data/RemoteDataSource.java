// Stand-in for Instabug's RemoteDataSource (SDK code, not served): base of the classes that talk to the backend.
package com.instabug.library.internal.data;

public abstract class RemoteDataSource {
}
