/*
 * Pairs an observer with an optional filter so Observable registers and removes them as one unit;
 * a null filter lets every change through.
 */
package com.zenmevo.abase.observer;

/**
 * 维护IObserver 和 IObserverFilter
 *
 */
public class ObserverWizard {
	private IObserver mObserver;
	private IObserverFilter mObserverFilter;
	
	public ObserverWizard(IObserver iObserver, IObserverFilter iObserverFilter){
		this.mObserver = iObserver;
		this.mObserverFilter = iObserverFilter;
	}
	
	public IObserver getObserver() {
		return mObserver;
	}
	
	public IObserverFilter getObserverFilter() {
		return mObserverFilter;
	}
}
