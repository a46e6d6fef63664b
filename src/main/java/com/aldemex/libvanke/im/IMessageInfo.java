package com.aldemex.libvanke.im;

/**
 * Marker interface with no members; implementers need provide nothing.
 */
public interface IMessageInfo {
}
