/*
 * Marker type with no members that makes implementers Serializable.
 */
package com.brivador.core.exception.message;

import java.io.Serializable;

public interface MessageResourceable extends Serializable{

}
