/*
 * Dagger factory whose get, getBuilder and newBuilder each return a new Builder; only the factory
 * itself is a lazily held singleton.
 */
package core;

import dagger.internal.Factory;

public final class BuilderFactory implements Factory{
public static Builder getBuilder(){return newBuilder();}public static BuilderFactory getInstance(){return Holder.INSTANCE;}static final class Holder{private static final BuilderFactory INSTANCE=new BuilderFactory();}public static Builder newBuilder(){return new Builder();}@Override public Object get(){return getBuilder();}}
