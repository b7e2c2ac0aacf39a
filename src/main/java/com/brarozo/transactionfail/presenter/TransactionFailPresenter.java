/*
 * An empty transaction-failure presenter interface that declares no methods at all.
 */
package com.brarozo.transactionfail.presenter;

public interface TransactionFailPresenter {

}
