/*
 * Broadcasts changes to registered ObserverWizard pairs; add ignores a pair already registered,
 * judged by equals, which ObserverWizard leaves as identity.
 */
package com.zenmevo.abase.observer;

import android.os.Bundle;

import java.util.Vector;

/**
 * 被观察者模式
 * 主题，持有对于观察者的引用，每次更新数据会将新的数据更新到观察者
 * 
 *
 */
public class Observable {
	private Vector<ObserverWizard> mObserverWizards = new Vector<>();
	
	public void add(ObserverWizard observerWizard){
		if(!mObserverWizards.contains(observerWizard)){
			mObserverWizards.add(observerWizard);
		}
	}
	
	public boolean remove(ObserverWizard observerWizard){
		return mObserverWizards.remove(observerWizard);
	}
	
	public void notify(int change_type, Bundle extra){
		// Observers must not add or remove registrations from inside update, because this for-each
		// loop uses the Vector's fail-fast iterator, which can throw
		// ConcurrentModificationException.
		for (ObserverWizard observerWizard : mObserverWizards) {
			IObserver observer = observerWizard.getObserver();
			IObserverFilter observerFilter = observerWizard.getObserverFilter();
			// A null filter accepts every change; a null observer is skipped.
			if(observerFilter == null || observerFilter.accept(change_type, extra)){
				if(observer != null){
					observer.update(change_type, extra);
				}
			}
		}

	}
}
