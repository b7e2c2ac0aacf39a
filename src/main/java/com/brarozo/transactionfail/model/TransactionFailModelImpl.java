/*
 * An empty transaction-failure model implementation with no state or behavior.
 */
package com.brarozo.transactionfail.model;

public class TransactionFailModelImpl implements TransactionFailModel {
}
