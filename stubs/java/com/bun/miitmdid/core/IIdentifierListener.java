// Stand-in for the MSA OAID SDK (not in Maven Central): told whether ids are supported and given
// the supplier.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
