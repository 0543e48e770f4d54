/*
 * Binds names in Jetty's JNDI with Resource and reads them back through ResourceManager. The tests
 * check that a data source and a mail session are returned, that a found value is cached and
 * survives a later rebinding, and that a missed lookup is not cached. Each test uses its own
 * names, so a value cached in one test cannot affect another.
 */
package com.selnevo.snwf.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Properties;

import javax.mail.Session;

import org.eclipse.jetty.plus.jndi.Resource;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

// Names bound in Jetty's JNDI, looked up through ResourceManager
public class ResourceManagerTest {
    private final ResourceManager manager = ResourceManager.getInstance();

    @Test
    public void boundDataSourceAndMailSessionComeBack() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:resources");
        // Creating a Resource binds the object under that name, and no other call is needed before
        // the lookup.
        new Resource("jdbc/Resources", dataSource);
        Session session = Session.getInstance(new Properties());
        new Resource("mail/Resources", session);
        try (Connection connection = manager.getDataSource("jdbc/Resources").getConnection()) {
            assertTrue(connection.isValid(1));
        }
        // assertSame checks that the lookup returns the very session object that was bound.
        assertSame(session, manager.getMailSession("mail/Resources"));
    }

    @Test
    public void nameIsLookedUpOnceThenCached() throws Exception {
        new Resource("cached/Name", "first");
        assertEquals("first", manager.getResource("cached/Name"));
        // Rebinding the name makes no difference here, because the first value is already cached
        // and the second lookup returns it.
        new Resource("cached/Name", "second");
        assertEquals("first", manager.getResource("cached/Name"));
    }

    @Test
    public void unboundNameYieldsNullAndIsNotCached() throws Exception {
        // A null result is not stored, so the lookup after binding reaches JNDI again and finds
        // the value.
        assertNull(manager.getResource("late/Name"));
        new Resource("late/Name", "bound");
        assertEquals("bound", manager.getResource("late/Name"));
    }
}
