/*
 * Process-wide cache of JNDI lookups. Callers get the single instance through getInstance and ask
 * for a resource by name, and each successful lookup is stored so later requests for that name
 * skip JNDI. getDataSource and getMailSession cast entries from that same cache.
 */
package com.selnevo.snwf.resource;

import com.selnevo.snwf.exception.ResourceException;

import java.util.HashMap;

import javax.mail.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class ResourceManager {
    private HashMap<String,Object> resourceMap;
    private InitialContext context;
    /**
     * Created lazily in getInstance, whose synchronization keeps two threads from creating
     * separate instances.
     */
    private static ResourceManager instance;
    
    private ResourceManager(){
        resourceMap = new HashMap<String,Object>();
    }
    public static synchronized ResourceManager getInstance(){
        if(instance == null){
            instance = new ResourceManager();
        }
        return instance;
    }
    // Looks the resource up in JNDI once and caches it; a failed lookup yields null
    public synchronized Object getResource(String jndiName) throws ResourceException{
        // A name whose lookup failed was never put in the map, so it is looked up again on the
        // next call.
        if(resourceMap.containsKey(jndiName)){
            return resourceMap.get(jndiName);
        }else{
            try {
                context = new InitialContext();
                resourceMap.put(jndiName, context.lookup(jndiName));
            } catch (NamingException e) {}
            return resourceMap.get(jndiName);
        }
    }
    
    public DataSource getDataSource(String jndiName) throws ResourceException {
        return (DataSource)getResource(jndiName);
    }
    
    public Session getMailSession(String jndiName) throws ResourceException {
        return (Session)getResource(jndiName);
    }
}
