/*
 * Holds a list of plain strings under the key transactionDymic, which is spelled as shown. The
 * list is null until it is set.
 */
package com.valnonia.core.bean.ecosphere;

import java.util.List;

public class EcosphereTradeDynamicsData {
    List<String> transactionDymic;

    public List<String> getTransactionDymic() {
        return transactionDymic;
    }

    public void setTransactionDymic(List<String> transactionDymic) {
        this.transactionDymic = transactionDymic;
    }
}
