/*
 * Acts as a Dagger factory that builds a new Subject from the dependency its provider supplies
 * each time get is called.
 */
package o;

import javax.inject.Provider;

public final class SubjectFactory implements dagger.internal.Factory {
    private final Provider<SubjectDependency> provider;

    public SubjectFactory(Provider<SubjectDependency> provider) {
        this.provider = provider;
    }

    public Subject createSubject() {
        // The provider is asked again on every call, and a new Subject wraps whatever it returns.
        return createSubject(provider.get());
    }

    public static SubjectFactory create(Provider<SubjectDependency> provider) {
        return new SubjectFactory(provider);
    }

    public static Subject createSubject(SubjectDependency dependency) {
        return new Subject(dependency);
    }

    @Override
    public Object get() {
        return this.createSubject();
    }
}
