/*
 * Generic create, read, update and delete contract for entities of type T keyed by a serializable
 * primary key PK.
 */
package com.selnevo.snwf.hibernate;

import java.io.Serializable;

public interface AbstractDAO<T , PK extends Serializable> {
    public PK create(T persistentInstance);
    public T read(PK id);
    public void update(T transientObject);
    public void delete(T persistentObject);
}
