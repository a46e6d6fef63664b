/*
 * Declares no members and, unlike the models beside it, is not Serializable.
 */
package com.fenvotra.model.http;

import java.util.List;

public class UserScoreLabelBean {
}
