/*
 * Runs integration tests of the Feign clients and FolderDetailsUtils against a FileServiceStandIn
 * application served on loopback. start launches that server on a free port, reads back the port,
 * and starts a FileServiceExample client context aimed at it. stop closes the two contexts in
 * reverse order. All tests share one server and its stored entries. Each test therefore creates
 * its own top-level folder names, because saving a name that already exists under the same parent
 * is refused. The version test skips Feign and calls RestUrl paths with a plain RestTemplate.
 */
package nc.core.fileService.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import feign.FeignException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.fileService.util.domain.FileDetails;
import nc.core.fileService.util.domain.FileVersionDetails;
import nc.core.fileService.util.domain.FolderDetails;
import nc.core.fileService.util.domain.RepositoryDetails;
import nc.core.fileService.util.domain.RepositoryFilter;
import nc.core.fileService.util.domain.RepositoryMove;
import nc.core.fileService.util.enums.DirectoryTreeEnum;
import nc.core.fileService.util.example.FileServiceExample;
import nc.core.fileService.util.services.feign.FileFeignService;
import nc.core.fileService.util.services.feign.FileIOFeignService;
import nc.core.fileService.util.services.feign.FolderFeignService;
import nc.core.fileService.util.services.feign.RepositoryFeignService;
import nc.core.fileService.util.utils.FolderDetailsUtils;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.client.RestTemplate;

import standin.fileService.FileServiceStandIn;

class FileServiceClientTest {

    private static ConfigurableApplicationContext standIn;

    private static ConfigurableApplicationContext caller;

    /**
     * Base URL of the server, used to configure the Feign clients and to build the RestTemplate
     * URLs.
     */
    private static String url;

    private static FileFeignService fileService;

    private static RepositoryFeignService repositoryService;

    private static FolderFeignService folderService;

    @BeforeAll
    static void start() {
        // Port 0 makes Spring Boot bind a free port. The port actually bound is published as the
        // local.server.port property.
        standIn = FileServiceStandIn.run("--server.port=0");
        url = "http://localhost:" + standIn.getEnvironment().getProperty("local.server.port");
        // fileService.url fills the placeholder in FileServiceExample.start, which sets the URI
        // that the clients for fileService resolve to.
        caller = FileServiceExample.start("--fileService.url=" + url);
        fileService = caller.getBean(FileFeignService.class);
        repositoryService = caller.getBean(RepositoryFeignService.class);
        folderService = caller.getBean(FolderFeignService.class);
    }

    @AfterAll
    static void stop() {
        // The client context closes before the server it calls.
        caller.close();
        standIn.close();
    }

    /**
     * Reads the whole downloaded file into memory, which is fine for the test's sizes of about 12
     * MB at most.
     */
    private static byte[] download(UUID fileUuid) throws IOException {
        return Files.readAllBytes(FolderDetailsUtils.downloadFile(fileUuid, fileService, true).toPath());
    }

    /**
     * A null parent selects the helper without a parent, which makes a top-level folder. The
     * returned UUID is the one the server assigned on save.
     */
    private static UUID folder(String name, UUID parentFolderUuid) {
        FolderDetails folder = parentFolderUuid == null ? FolderDetailsUtils.newFolderDetailsWithoutParent(name)
                : FolderDetailsUtils.newFolderDetailsWithParent(name, parentFolderUuid);
        return folderService.save(folder, true).getUuid();
    }

    /**
     * Lists the direct children of the folder given by the UUID, the path, or both, and keeps only
     * their names in the order the server returns.
     */
    private static List<String> names(UUID parentFolderUuid, String additionalPath) {
        return repositoryService.list(parentFolderUuid, additionalPath, null, false).stream().map(RepositoryDetails::getName).collect(Collectors.toList());
    }

    @Test
    void uploadAndDownload(@TempDir Path directory) throws IOException {
        UUID folderUuid = folder("uploads", null);
        byte[] bytes = "some bytes".getBytes();
        // The extension is expected to be the text after the last dot: "small.txt" gives "txt".
        FileDetails small = FolderDetailsUtils.uploadFile("small.txt", bytes, folderUuid, fileService);
        assertEquals("txt", small.getExtension());
        assertArrayEquals(bytes, download(small.getUuid()));
        File smallFile = Files.write(directory.resolve("small.txt"), bytes).toFile();
        // The same name uploaded again through the File overload, with both flags true, is
        // expected to keep the old file. The new one gets " (1)" inserted before the extension.
        FileDetails renamed = FolderDetailsUtils.uploadFile("small.txt", smallFile, folderUuid, fileService, true, true);
        assertEquals("small (1).txt", renamed.getName());

        // The fixed seed makes the 12,345,678 bytes the same on every run.
        byte[] large = new byte[12_345_678];
        new Random(1).nextBytes(large);
        File file = Files.write(directory.resolve("large.bin"), large).toFile();
        // The path-based overload places the file under MAIN, so the directory tree that holds
        // MAIN is created first.
        caller.getBean(FileIOFeignService.class).createInitialDirectoryTree();
        FileDetails uploaded = FolderDetailsUtils.uploadFile("large.bin", file, List.of(DirectoryTreeEnum.MAIN), fileService, repositoryService);
        assertEquals(large.length, uploaded.getSize());
        assertArrayEquals(large, download(uploaded.getUuid()));

        // A zero-byte file is expected to be refused with GEN_ResultEmpty as a GeneralException,
        // not as a FeignException.
        File empty = Files.createFile(directory.resolve("empty.txt")).toFile();
        GeneralException emptyError = assertThrows(GeneralException.class,
                () -> FolderDetailsUtils.uploadFile("empty.txt", empty, "uploads", fileService, repositoryService, false, true));
        assertEquals(MessageCodes.GEN_ResultEmpty, emptyError.getMessageCode());
        // A random UUID names no file, and its download is expected to fail with
        // GEN_StatusInvalid.
        GeneralException downloadError = assertThrows(GeneralException.class, () -> download(UUID.randomUUID()));
        assertEquals(MessageCodes.GEN_StatusInvalid, downloadError.getMessageCode());
    }

    @Test
    void foldersAreSavedListedAndFoundByPath() {
        UUID parentUuid = folder("parent", null);
        UUID childUuid = folder("child", parentUuid);
        assertEquals(List.of("child"), names(parentUuid, null));
        // The root listing also holds folders made by other tests, so only membership is checked.
        assertTrue(names(null, null).contains("parent"));
        // The path is resolved from the root when no folder UUID is given, one "/" segment at a
        // time: "parent", then "child".
        assertEquals(childUuid, repositoryService.get(null, "parent/child", false).getUuid());
        assertEquals(List.of("child"), names(null, "parent"));
        // The error code comes back in the response body, so the test reads the body text instead
        // of matching an exception type.
        FeignException refused = assertThrows(FeignException.class, () -> folder("child", parentUuid));
        assertTrue(refused.contentUTF8().contains("FILE_FOLDER_ALREADY_EXISTS"));
    }

    @Test
    void copyMoveDeleteAndCleanUp() throws IOException {
        UUID sourceUuid = folder("source", null);
        UUID destinationUuid = folder("destination", null);
        FileDetails file = FolderDetailsUtils.uploadFile("a.txt", "a".getBytes(), sourceUuid, fileService);
        // Copying the folder copies its subtree, so the file reappears as
        // destination/source/a.txt.
        repositoryService.copy(new RepositoryMove(sourceUuid, destinationUuid));
        RepositoryDetails copiedFile = repositoryService.get(destinationUuid, "source/a.txt", false);
        // The copy must get its own UUID, while the download on the next line shows the content is
        // unchanged.
        assertFalse(file.getUuid().equals(copiedFile.getUuid()));
        assertArrayEquals("a".getBytes(), download(copiedFile.getUuid()));
        // A file is moved directly, which leaves the source folder empty. The destination then
        // holds both the copied "source" folder and "a.txt".
        repositoryService.move(new RepositoryMove(file.getUuid(), destinationUuid));
        assertEquals(List.of(), names(sourceUuid, null));
        assertTrue(names(destinationUuid, null).containsAll(List.of("source", "a.txt")));
        FeignException notFolder = assertThrows(FeignException.class, () -> repositoryService.move(new RepositoryMove(sourceUuid, file.getUuid())));
        assertTrue(notFolder.contentUTF8().contains("FILE_DESTINATION_IS_NOT_FOLDER"));

        // A filter with only a UUID list deletes just those entries.
        repositoryService.delete(new RepositoryFilter(null, null, null, null, List.of(file.getUuid())), false, true);
        assertEquals(List.of("source"), names(destinationUuid, null));
        // A filter with only a parent folder deletes every child but keeps the folder itself.
        repositoryService.delete(new RepositoryFilter(null, null, destinationUuid, null, null), false, true);
        assertEquals(List.of(), names(destinationUuid, null));
        // The copied file went with the copied folder. With throwIfAbsent true its absence gives
        // 404, and the call with false just below succeeds quietly.
        FeignException absent = assertThrows(FeignException.class, () -> repositoryService.delete(copiedFile.getUuid(), false, true));
        assertEquals(404, absent.status());
        repositoryService.delete(copiedFile.getUuid(), false, false);
        repositoryService.delete(destinationUuid, false, true);
        assertThrows(FeignException.NotFound.class, () -> repositoryService.get(destinationUuid, null, false));

        FileDetails kept = FolderDetailsUtils.uploadFile("kept.txt", "k".getBytes(), sourceUuid, fileService);
        FileDetails dropped = FolderDetailsUtils.uploadFile("dropped.txt", "d".getBytes(), sourceUuid, fileService);
        // Keeps only the files whose UUIDs are listed, so "dropped.txt" is removed.
        fileService.cleanUp(List.of(kept.getUuid()));
        assertEquals(List.of("kept.txt"), names(sourceUuid, null));
        // The status change alone keeps the file listed. Only the repository cleanUp after it
        // removes non-active entries, while the still-active folder "source" stays.
        repositoryService.changeStatus(kept.getUuid(), ResourceStatusEnum.DELETED);
        repositoryService.cleanUp();
        assertEquals(List.of(), names(sourceUuid, null));
        assertTrue(names(null, null).contains("source"));
        // An explicit UUID array that names a removed file is expected to give 404, not a shorter
        // list.
        assertThrows(FeignException.NotFound.class, () -> repositoryService.list(null, null, new UUID[] {dropped.getUuid()}, false));
    }

    @Test
    void fileIOFoldersAreCreatedAndDeleted(@TempDir Path directory) {
        FileIOFeignService fileIOService = caller.getBean(FileIOFeignService.class);
        // Missing parent folders are created too. The returned path points at the new folder,
        // which the test checks on its own disk.
        String created = fileIOService.createEmptyFolder(directory.resolve("a/b").toString());
        assertTrue(Files.isDirectory(Path.of(created)));
        // The two-argument form joins the parent path and the folder name, as shown by the
        // expected ".../a/b/c".
        String child = fileIOService.createEmptyFolder(created, "c");
        assertEquals(directory.resolve("a/b/c"), Path.of(child));
        assertTrue(Files.isDirectory(Path.of(child)));
        // Deleting "a" is expected to remove its whole subtree.
        fileIOService.delete(directory.resolve("a").toString());
        assertFalse(Files.exists(directory.resolve("a")));
    }

    @Test
    void versionsAreListedRestoredAndDownloaded() throws IOException {
        UUID folderUuid = folder("versions", null);
        FileDetails first = FolderDetailsUtils.uploadFile("v.txt", "one".getBytes(), folderUuid, fileService);
        FileDetails second = FolderDetailsUtils.uploadFile("v.txt", "two".getBytes(), folderUuid, fileService);
        // A second upload of the same name into the same folder through the byte-array overload
        // adds a version to the same file instead of creating a new one.
        assertEquals(first.getUuid(), second.getUuid());
        RestTemplate restTemplate = new RestTemplate();
        // The file UUID fills the URI template variable of RestUrl.versionList. Index 1 is the
        // later upload, version number 2, flagged as last.
        FileVersionDetails[] versions = restTemplate.getForObject(url + RestUrl.versionList, FileVersionDetails[].class, first.getUuid());
        assertEquals(2, versions[1].getVersionNumber());
        assertTrue(versions[1].isLast());
        assertArrayEquals("two".getBytes(), download(first.getUuid()));
        // After version one is restored, the guest download returns "one". Fetching by version id
        // still returns "two", because each version keeps its own content.
        restTemplate.postForLocation(url + RestUrl.versionRestore, null, versions[0].getId());
        assertArrayEquals("one".getBytes(), restTemplate.getForObject(url + RestUrl.repositoryFileGetGuest, byte[].class, first.getUuid()));
        assertArrayEquals("two".getBytes(), restTemplate.getForObject(url + RestUrl.versionFileGet, byte[].class, versions[1].getId(), "v.txt"));
    }
}
