/*
 * An empty transaction-success presenter interface that declares no methods at all.
 */
package com.brarozo.transactionsuccess.presenter;

public interface TransactionSuccessPresenter {

}
