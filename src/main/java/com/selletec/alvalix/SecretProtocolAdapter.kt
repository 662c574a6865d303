/*
 * Implements ProtocolAdapter with an empty body, adding no behaviour of its own.
 */
package com.selletec.alvalix

import com.norrerix.tbitblesdk.Bike.services.ProtocolAdapter

class SecretProtocolAdapter : ProtocolAdapter
