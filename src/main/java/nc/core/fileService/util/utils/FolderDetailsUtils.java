/*
 * Builds FolderDetails values and moves file contents to and from the remote file service. Every
 * upload follows the same order: initFile registers the upload under a locally generated
 * identifier, then addSlice sends the data under the identifier the server returned. Files on disk
 * go in 5_000_000-byte slices, and byte arrays go as a single slice. The path-based overloads
 * first resolve a repository through RepositoryFeignService and then use the UUID-based chunked
 * upload. Downloads stream the response body into a temporary file.
 */
package nc.core.fileService.util.utils;

import feign.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import nc.core.fileService.util.domain.FileDetails;
import nc.core.fileService.util.domain.FileUploadDetails;
import nc.core.fileService.util.domain.FolderDetails;
import nc.core.fileService.util.domain.InMemoryFileItem;
import nc.core.fileService.util.domain.RepositoryDetails;
import nc.core.fileService.util.enums.DirectoryTreeEnum;
import nc.core.fileService.util.services.feign.FileFeignService;
import nc.core.fileService.util.services.feign.RepositoryFeignService;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.apache.commons.fileupload.FileItem;
import org.springframework.http.HttpStatus;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

public class FolderDetailsUtils {

    /**
     * Builds an unsaved folder whose parent is a stub holding only parentFolderUuid. A null
     * parentFolderUuid still produces a parent stub, with a null UUID.
     */
    public static FolderDetails newFolderDetailsWithParent(String name, UUID parentFolderUuid) {
        return new FolderDetails(null, null, null, null, null, name, newFolderDetails(parentFolderUuid), null, null, null, null);
    }

    public static FolderDetails newFolderDetailsWithoutParent(String name) {
        return new FolderDetails(null, null, null, null, null, name, null, null, null, null, null);
    }

    /**
     * Builds a stub that carries only an identity. The other builders use it for parent
     * references.
     */
    public static FolderDetails newFolderDetails(UUID uuid) {
        return new FolderDetails(uuid, null, null, null, null, null, null, null, null, null, null);
    }

    public static FolderDetails newFolderDetails(UUID uuid, UUID ownerUuid, String name, UUID parentFolderUuid) {
        // Marks the folder ACTIVE and puts an empty mutable list in the last slot. The parent stub
        // is created only when parentFolderUuid is non-null.
        return new FolderDetails(uuid, ownerUuid, null, null, ResourceStatusEnum.ACTIVE, name, parentFolderUuid == null ? null : newFolderDetails(parentFolderUuid), null, null, null, new ArrayList<>());
    }

    /**
     * Sends the whole array as slice 1 of 1, with useUniqueName false and checkPermission true.
     * parentFolderUuid is passed on as the repository UUID for initFile.
     */
    public static FileDetails uploadFile(String fileName, byte[] fileContent, UUID parentFolderUuid, FileFeignService fileService) {
        FileItem fileItem = new InMemoryFileItem("file", null, true, fileName, 100_000_000, fileContent);
        return uploadFile(fileItem, fileName, fileContent.length, parentFolderUuid, fileService, false, true);
    }

    public static FileDetails uploadFile(String fileName, File file, String repositoryPath, FileFeignService fileService, RepositoryFeignService repositoryFeignService, boolean useUniqueName, boolean checkPermission) throws IOException {
        // Resolves repositoryPath to repository details, then uploads in chunks to that
        // repository's UUID.
        RepositoryDetails repositoryDetails = repositoryFeignService.get(null, repositoryPath, false);
        return uploadFile(fileName, file, repositoryDetails.getUuid(), fileService, useUniqueName, checkPermission);
    }

    public static FileDetails uploadFile(String fileName, File file, List<DirectoryTreeEnum> directoryTreeEnumList, FileFeignService fileService, RepositoryFeignService repositoryFeignService) throws IOException {
        // Joins the enum values with a trailing slash. For example, values "a" and "b" give
        // "a/b/", and an empty list gives "".
        StringBuilder path = new StringBuilder();
        for (DirectoryTreeEnum directoryTreeEnum : directoryTreeEnumList) {
            path.append(directoryTreeEnum.getValue()).append("/");
        }
        // Uses the defaults useUniqueName false and checkPermission true.
        return uploadFile(fileName, file, path.toString(), fileService, repositoryFeignService, false, true);
    }

    public static FileDetails uploadFile(String fileName, File file, List<DirectoryTreeEnum> directoryTreeEnumList, FileFeignService fileService, RepositoryFeignService repositoryFeignService, boolean useUniqueName, boolean checkPermission) throws IOException {
        StringBuilder path = new StringBuilder();
        for (DirectoryTreeEnum directoryTreeEnum : directoryTreeEnumList) {
            path.append(directoryTreeEnum.getValue()).append("/");
        }
        return uploadFile(fileName, file, path.toString(), fileService, repositoryFeignService, useUniqueName, checkPermission);
    }

    public static File downloadFile(UUID fileUuid, FileFeignService fileService, boolean checkPermission) throws IOException {
        Response response = fileService.getFile(fileUuid, checkPermission);
        // Accepts only HTTP 200. Any other status raises GeneralException with the numeric status
        // in its message.
        if (response.status() == HttpStatus.OK.value()) {
            // Creates the file in the default temp directory. The caller owns it and must delete
            // it.
            File file = File.createTempFile("temp-file-name", ".tmp");
            FileOutputStream fos = new FileOutputStream(file);
            // Spring's FileCopyUtils.copy closes both the body stream and fos when it finishes.
            FileCopyUtils.copy(response.body().asInputStream(), fos);
            return file;
        } else {
            throw new GeneralException(MessageCodes.GEN_StatusInvalid, String.format("File download failure with status %d", response.status()));
        }
    }

    /**
     * Uploads a file from disk in slices of at most chunkSize bytes. A zero-length file is
     * rejected before initFile is called, so no upload is registered for it.
     */
    public static FileDetails uploadFile(String fileName, File file, UUID repositoryUuid, FileFeignService fileService, boolean useUniqueName, boolean checkPermission) throws IOException {
        int chunkSize = 5_000_000;
        long length = file.length();
        if (length > 0) {
            // Init file upload
            FileUploadDetails fileUploadDetails = initUpload(fileName, length, repositoryUuid, fileService, useUniqueName, checkPermission);

            int chunkNumber = 1;
            // Rounds up to whole chunks. A 12_000_000-byte file gives 2 + 1 = 3 chunks, and a
            // 10_000_000-byte file gives exactly 2.
            int totalChunks = (int) (length / chunkSize) + ((length % chunkSize != 0) ? 1 : 0);
            FileDetails fileDetails = null;
            // Upload of chunks
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                try (BufferedInputStream bis = new BufferedInputStream(fileInputStream)) {
                    // length counts down by chunkSize rather than bytesCount. For 12_000_000 bytes
                    // it goes 7_000_000, 2_000_000, -3_000_000, so the loop runs three times when
                    // each read fills its buffer.
                    while (length > 0) {
                        byte[] bytes = new byte[chunkSize];
                        int bytesCount = bis.read(bytes);
                        // A negative count means the stream ended while length still said data
                        // remained, for example if the file shrank after length() was read.
                        if (bytesCount < 0) {
                            throw new GeneralException(MessageCodes.GEN_ResultEmpty, "File read failed");
                        }
                        // Trims a short read so the slice carries only real bytes. The last of
                        // three chunks of a 12_000_000-byte file becomes a 2_000_000-byte array.
                        if (chunkSize != bytesCount) {
                            bytes = Arrays.copyOf(bytes, bytesCount);
                        }
                        FileItem item = new InMemoryFileItem("file", null, true, fileName, chunkSize * 2, bytes);
                        // Wraps the bytes as a MultipartFile so the Feign multipart body can carry
                        // them.
                        MultipartFile multipartFile = new CommonsMultipartFile(item);
                        // Every slice reuses the server's identifier from initUpload. Only the
                        // response to the last slice survives the loop.
                        fileDetails = fileService.addSlice(multipartFile, null,
                                chunkNumber,
                                fileUploadDetails.getUniqueIdentifier(),
                                totalChunks, checkPermission);
                        chunkNumber++;
                        length -= chunkSize;
                    }
                }
            }
            // A null UUID in the final response means the server accepted every slice but reported
            // no created file.
            if (fileDetails.getUuid() != null) {
                return fileDetails;
            } else {
                throw new GeneralException(MessageCodes.GEN_ResultEmpty, String.format("File upload %s finished, but file not created", fileUploadDetails.getUniqueIdentifier()));
            }
        } else {
            throw new GeneralException(MessageCodes.GEN_ResultEmpty, String.format("Cannot upload file. File '%s' is empty", fileName));
        }
    }

    /**
     * Appends a random UUID to fileName so repeated uploads of the same name get distinct
     * identifiers. The caller then uses the identifier in the server's returned details, not this
     * local one.
     */
    private static FileUploadDetails initUpload(String fileName, long fileSize, UUID repositoryUuid, FileFeignService fileService, boolean useUniqueName, boolean checkPermission) {
        FileUploadDetails fileUploadDetails = new FileUploadDetails(
                fileName + UUID.randomUUID().toString(),
                fileName,
                repositoryUuid,
                null,
                fileSize,
                null, null, null, false, useUniqueName
        );
        return fileService.initFile(fileUploadDetails, checkPermission);
    }

    /**
     * Registers the upload and sends fileItem as chunk 1 of 1. The byte-array upload takes this
     * path, so its content must fit in one request.
     */
    private static FileDetails uploadFile(FileItem fileItem, String fileName, long fileSize, UUID repositoryUuid, FileFeignService fileService, boolean useUniqueName, boolean checkPermission) {
        // Init file upload
        FileUploadDetails fileUploadDetails = new FileUploadDetails(
                fileName + UUID.randomUUID().toString(),
                fileName,
                repositoryUuid,
                null,
                fileSize,
                null, null, null, false, useUniqueName
        );
        fileUploadDetails = fileService.initFile(fileUploadDetails, checkPermission);
        // Upload of chunk
        MultipartFile multipartFile = new CommonsMultipartFile(fileItem);
        return fileService.addSlice(multipartFile, null,
                1,
                fileUploadDetails.getUniqueIdentifier(),
                1, checkPermission);
    }

}
