/*
 * Chain entry holding a fixed EntryImpl and a mutable int position.
 */
package core;

abstract class ImplEntry extends EntryChain.Entry<ImplEntry>{private final EntryImpl impl;int position;ImplEntry(EntryImpl entryImpl){this.impl=entryImpl;}EntryImpl getImpl(){return this.impl;}}
