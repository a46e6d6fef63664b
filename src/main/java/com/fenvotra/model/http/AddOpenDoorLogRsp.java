/*
 * Empty class with no fields and no superclass besides Object.
 */
package com.fenvotra.model.http;

public class AddOpenDoorLogRsp {
}
