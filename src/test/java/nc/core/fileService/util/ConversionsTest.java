/*
 * Tests two conversions. The first is the JSON form of DirectoryTreeEnum, using the ObjectMapper
 * of a client context started by FileServiceExample. The second is the round trip between a
 * UUID-to-name map and a RepositoryDetails list in RepositoryDetailsUtils. The enum test also
 * shows that a constant declared in a subclass is found by value, both through Jackson and through
 * getInstance.
 */
package nc.core.fileService.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import nc.core.fileService.util.enums.DirectoryTreeEnum;
import nc.core.fileService.util.example.FileServiceExample;
import nc.core.fileService.util.utils.RepositoryDetailsUtils;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

class ConversionsTest {

    /**
     * The subclass adds one value, ARCHIVE. The test expects that building an instance through the
     * DirectoryTreeEnum constructor makes it findable by value.
     */
    static class ArchiveTree extends DirectoryTreeEnum {
        static final ArchiveTree ARCHIVE = new ArchiveTree("ARCHIVE");

        ArchiveTree(String value) {
            super(value);
        }
    }

    @Test
    void directoryTreeEnumTravelsAsItsValue() throws Exception {
        try (ConfigurableApplicationContext context = FileServiceExample.start()) {
            // Takes the mapper from the context's HTTP message converter rather than a new
            // ObjectMapper, so that the configuration imported by FileServiceExample applies.
            ObjectMapper mapper = context.getBean(MappingJackson2HttpMessageConverter.class).getObjectMapper();
            assertEquals("\"MAIN\"", mapper.writeValueAsString(DirectoryTreeEnum.MAIN));
            assertSame(DirectoryTreeEnum.MAIN, mapper.readValue("\"MAIN\"", DirectoryTreeEnum.class));
            // Java evaluates ArchiveTree.ARCHIVE first, as the left argument. That initializes
            // ArchiveTree and builds ARCHIVE before readValue looks up the string "ARCHIVE".
            assertSame(ArchiveTree.ARCHIVE, mapper.readValue("\"ARCHIVE\"", DirectoryTreeEnum.class));
        }
        // This runs after the try block has closed the context, so lookup by value must work
        // without a running context.
        assertSame(ArchiveTree.ARCHIVE, DirectoryTreeEnum.getInstance("ARCHIVE"));
        assertTrue(Arrays.asList(DirectoryTreeEnum.values()).containsAll(Arrays.asList(DirectoryTreeEnum.MAIN, ArchiveTree.ARCHIVE)));
    }

    @Test
    void repositoryInfoMapRoundTrip() {
        // Map.of with random keys. One name has an extension and one does not. Map equality
        // ignores order, so the order of the list in between does not matter.
        Map<UUID, String> infoMap = Map.of(UUID.randomUUID(), "a.txt", UUID.randomUUID(), "b");
        assertEquals(infoMap, RepositoryDetailsUtils.newRepositoryInfoMap(RepositoryDetailsUtils.newRepositoryDetailsList(infoMap)));
        assertNull(RepositoryDetailsUtils.newRepositoryDetailsList(null));
        assertNull(RepositoryDetailsUtils.newRepositoryInfoMap(null));
    }
}
