/*
 * Stand-in for the "fileService" web service, which is another program and not part of this library.
 * It serves the paths of RestUrl and of the service interfaces, keeping repositories and file versions in memory,
 * so that the library's Feign clients can be run against it on loopback.
 */
package standin.fileService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.ObjectMapper;

import nc.core.fileService.util.domain.FileDetails;
import nc.core.fileService.util.domain.FileUploadDetails;
import nc.core.fileService.util.domain.FileVersionDetails;
import nc.core.fileService.util.domain.FolderDetails;
import nc.core.fileService.util.domain.RepositoryDetails;
import nc.core.fileService.util.domain.RepositoryFilter;
import nc.core.fileService.util.domain.RepositoryMove;
import nc.core.fileService.util.enums.DirectoryTreeEnum;
import nc.core.fileService.util.enums.FileMessageCodes;
import nc.core.fileService.util.services.FileIOService;
import nc.core.fileService.util.services.FileService;
import nc.core.fileService.util.services.FileVersionService;
import nc.core.fileService.util.services.FolderService;
import nc.core.fileService.util.services.RepositoryService;
import nc.core.fileService.util.utils.FolderDetailsUtils;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.DigestUtils;
import org.springframework.util.FileSystemUtils;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@SpringBootApplication
@RestController
public class FileServiceStandIn implements FileService, FileVersionService, FolderService, RepositoryService, FileIOService {

    private final Map<UUID, RepositoryDetails> repositories = new ConcurrentHashMap<>();

    private final Map<Integer, byte[]> contents = new ConcurrentHashMap<>();

    private final Map<String, FileUploadDetails> uploads = new ConcurrentHashMap<>();

    private final Map<String, Map<Integer, byte[]>> slices = new ConcurrentHashMap<>();

    private final AtomicInteger versionIds = new AtomicInteger();

    private final ObjectMapper objectMapper;

    public FileServiceStandIn(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public static ConfigurableApplicationContext run(String... args) {
        SpringApplication application = new SpringApplication(FileServiceStandIn.class);
        application.setDefaultProperties(Map.of("server.port", "8090", "server.address", "127.0.0.1",
                "spring.servlet.multipart.max-file-size", "20MB", "spring.servlet.multipart.max-request-size", "20MB"));
        return application.run(args);
    }

    public static void main(String[] args) {
        run(args);
    }

    @Override
    public FileUploadDetails initFile(FileUploadDetails request, boolean checkPermission) {
        request.setParentFolderUuid(folder(request.getParentFolderUuid() != null
                ? request.getParentFolderUuid() : resolve(null, request.getParentFolderPath()), FileMessageCodes.FILE_FOLDER_NOT_FOUND));
        this.uploads.put(request.getUniqueIdentifier(), request);
        this.slices.put(request.getUniqueIdentifier(), new ConcurrentHashMap<>());
        return request;
    }

    @PostMapping("/file/slice/add")
    public FileDetails addSlice(@RequestParam("file") MultipartFile file, @RequestParam(value = "fileName", required = false) String fileName,
                                @RequestParam("flowChunkNumber") Integer flowChunkNumber, @RequestParam("flowIdentifier") String flowIdentifier,
                                @RequestParam("flowTotalChunks") Integer flowTotalChunks,
                                @RequestParam(value = "checkPermission", defaultValue = "true") boolean checkPermission) throws IOException {
        FileUploadDetails upload = this.uploads.get(flowIdentifier);
        if (upload == null) {
            throw new GeneralException(FileMessageCodes.FILE_UPLOAD_NOT_FOUND, "Upload " + flowIdentifier + " not found");
        }
        Map<Integer, byte[]> received = this.slices.get(flowIdentifier);
        received.put(flowChunkNumber, file.getBytes());
        if (received.size() < flowTotalChunks) {
            return new FileDetails(null, null, null, null, null, upload.getName(), null, null, null, null, null, null);
        }
        this.uploads.remove(flowIdentifier);
        this.slices.remove(flowIdentifier);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (int chunk = 1; chunk <= flowTotalChunks; chunk++) {
            content.write(received.get(chunk));
        }
        return store(upload, content.toByteArray());
    }

    private FileDetails store(FileUploadDetails upload, byte[] content) {
        UUID parentUuid = upload.getParentFolderUuid();
        String name = upload.getName();
        Optional<RepositoryDetails> existing = child(parentUuid, name);
        if (existing.isPresent() && (upload.isUseUniqueName() || !(existing.get() instanceof FileDetails))) {
            int dot = name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.');
            for (int i = 1; child(parentUuid, name).isPresent(); i++) {
                name = upload.getName().substring(0, dot) + " (" + i + ")" + upload.getName().substring(dot);
            }
            existing = Optional.empty();
        }
        Timestamp now = new Timestamp(System.currentTimeMillis());
        FileDetails file = existing.isPresent() ? (FileDetails) existing.get()
                : new FileDetails(UUID.randomUUID(), null, now, now, ResourceStatusEnum.ACTIVE, name, bareFolder(parentUuid),
                0L, 0L, 0L, name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : null, new ArrayList<>());
        file.getVersionDetailsList().forEach(version -> version.setLast(false));
        FileVersionDetails version = new FileVersionDetails(this.versionIds.incrementAndGet(), DigestUtils.md5DigestAsHex(content),
                file.getVersionDetailsList().size() + 1, now, true, (long) content.length, null, null);
        file.getVersionDetailsList().add(version);
        file.setSize(version.getSize());
        file.setLastModifiedDate(now);
        this.contents.put(version.getId(), content);
        this.repositories.put(file.getUuid(), file);
        return file;
    }

    @Override
    public void getFile(HttpServletResponse response, UUID repositoryUuid, boolean checkPermission) {
        RepositoryDetails repository = repository(repositoryUuid);
        if (!(repository instanceof FileDetails)) {
            throw new GeneralException(FileMessageCodes.FILE_NOT_FOUND, "File " + repositoryUuid + " not found");
        }
        ((FileDetails) repository).getVersionDetailsList().stream().filter(FileVersionDetails::isLast)
                .forEach(version -> getFileVersion(response, version.getId()));
    }

    @GetMapping("/repository/guest/{repositoryUuid}")
    public void getFileAsGuest(HttpServletResponse response, @PathVariable("repositoryUuid") UUID repositoryUuid) {
        getFile(response, repositoryUuid, false);
    }

    @Override
    public void getFileVersion(HttpServletResponse response, Integer versionId) {
        byte[] content = this.contents.get(versionId);
        if (content == null) {
            throw new GeneralException(FileMessageCodes.FILE_VERSION_NOT_FOUND, "Version " + versionId + " not found");
        }
        try {
            response.getOutputStream().write(content);
        } catch (IOException e) {
            throw new GeneralException(FileMessageCodes.FILE_COULD_NOT_GET_OUTPUT_STREAM, e.getMessage());
        }
    }

    @Override
    public void cleanUp(List<UUID> activeFileUuidList) {
        this.repositories.values().stream().filter(repository -> repository instanceof FileDetails && !activeFileUuidList.contains(repository.getUuid()))
                .forEach(repository -> remove(repository.getUuid()));
    }

    @Override
    public List<FileVersionDetails> list(UUID fileUuid) {
        RepositoryDetails repository = repository(fileUuid);
        return repository instanceof FileDetails ? ((FileDetails) repository).getVersionDetailsList() : List.of();
    }

    @Override
    public void restore(Integer versionId) {
        FileDetails file = this.repositories.values().stream().filter(repository -> repository instanceof FileDetails).map(FileDetails.class::cast)
                .filter(candidate -> candidate.getVersionDetailsList().stream().anyMatch(version -> version.getId().equals(versionId)))
                .findFirst().orElseThrow(() -> new GeneralException(FileMessageCodes.FILE_VERSION_NOT_FOUND, "Version " + versionId + " not found"));
        for (FileVersionDetails version : file.getVersionDetailsList()) {
            version.setLast(version.getId().equals(versionId));
            if (version.isLast()) {
                file.setSize(version.getSize());
            }
        }
    }

    @Override
    public FolderDetails save(FolderDetails folderDetails, boolean checkPermission) {
        UUID parentUuid = folder(folderDetails.getParentFolderDetails() == null ? null : folderDetails.getParentFolderDetails().getUuid(),
                FileMessageCodes.FILE_FOLDER_NOT_FOUND);
        return createFolder(folderDetails.getName(), parentUuid);
    }

    private FolderDetails createFolder(String name, UUID parentUuid) {
        if (child(parentUuid, name).isPresent()) {
            throw new GeneralException(FileMessageCodes.FILE_FOLDER_ALREADY_EXISTS, "Folder " + name + " already exists");
        }
        Timestamp now = new Timestamp(System.currentTimeMillis());
        FolderDetails folder = new FolderDetails(UUID.randomUUID(), null, now, now, ResourceStatusEnum.ACTIVE, name, bareFolder(parentUuid),
                0L, 0L, 0L, null);
        this.repositories.put(folder.getUuid(), folder);
        return folder;
    }

    @Override
    public List<RepositoryDetails> list(UUID parentFolderUuid, String additionalPath, UUID[] fileUUIDArray, boolean checkPermission) {
        if (fileUUIDArray != null) {
            return Arrays.stream(fileUUIDArray).map(this::repository).collect(Collectors.toList());
        }
        return children(folder(resolve(parentFolderUuid, additionalPath), FileMessageCodes.FILE_FOLDER_NOT_FOUND));
    }

    @Override
    public RepositoryDetails get(UUID folderUuid, String additionalPath, boolean checkPermission) {
        UUID uuid = resolve(folderUuid, additionalPath);
        return uuid == null ? null : this.repositories.get(uuid);
    }

    @Override
    public void copy(RepositoryMove repositoryMove) {
        RepositoryDetails target = repository(repositoryMove.getTarget());
        copy(target, destination(target, repositoryMove.getDestination()));
    }

    private void copy(RepositoryDetails source, UUID parentUuid) {
        List<RepositoryDetails> sourceChildren = children(source.getUuid());
        RepositoryDetails copy = this.objectMapper.convertValue(source, source.getClass());
        copy.setUuid(UUID.randomUUID());
        copy.setParentFolderDetails(bareFolder(parentUuid));
        if (copy instanceof FileDetails) {
            for (FileVersionDetails version : ((FileDetails) copy).getVersionDetailsList()) {
                byte[] content = this.contents.get(version.getId());
                version.setId(this.versionIds.incrementAndGet());
                this.contents.put(version.getId(), content);
            }
        }
        this.repositories.put(copy.getUuid(), copy);
        for (RepositoryDetails child : sourceChildren) {
            copy(child, copy.getUuid());
        }
    }

    @Override
    public void move(RepositoryMove repositoryMove) {
        RepositoryDetails target = repository(repositoryMove.getTarget());
        target.setParentFolderDetails(bareFolder(destination(target, repositoryMove.getDestination())));
    }

    private UUID destination(RepositoryDetails target, UUID destination) {
        folder(destination, FileMessageCodes.FILE_DESTINATION_IS_NOT_FOLDER);
        if (child(destination, target.getName()).isPresent()) {
            throw new GeneralException(FileMessageCodes.FILE_REPOSITORY_ALREADY_EXISTS, target.getName() + " already exists in the destination");
        }
        return destination;
    }

    @Override
    public void delete(RepositoryFilter filter, boolean skipPermissionCheck, boolean throwIfAbsent) {
        if (filter.getUuidList() != null) {
            filter.getUuidList().forEach(uuid -> delete(uuid, skipPermissionCheck, throwIfAbsent));
        } else {
            list(filter.getParentFolderUuid(), filter.getAdditionalPath(), null, false).forEach(child -> remove(child.getUuid()));
        }
    }

    @Override
    public void delete(UUID repositoryUuid, boolean skipPermissionCheck, boolean throwIfAbsent) {
        if (throwIfAbsent) {
            repository(repositoryUuid);
        }
        remove(repositoryUuid);
    }

    private void remove(UUID uuid) {
        children(uuid).forEach(child -> remove(child.getUuid()));
        RepositoryDetails removed = this.repositories.remove(uuid);
        if (removed instanceof FileDetails) {
            ((FileDetails) removed).getVersionDetailsList().forEach(version -> this.contents.remove(version.getId()));
        }
    }

    @Override
    public void changeStatus(UUID repositoryUuid, ResourceStatusEnum resourceStatusEnum) {
        repository(repositoryUuid).setResourceStatusEnum(resourceStatusEnum);
    }

    @Override
    public void cleanUp() {
        this.repositories.values().stream().filter(repository -> repository.getResourceStatusEnum() != ResourceStatusEnum.ACTIVE)
                .forEach(repository -> remove(repository.getUuid()));
    }

    @Override
    public void createInitialDirectoryTree() {
        for (DirectoryTreeEnum directoryTreeEnum : DirectoryTreeEnum.values()) {
            if (child(null, directoryTreeEnum.getValue()).isEmpty()) {
                createFolder(directoryTreeEnum.getValue(), null);
            }
        }
    }

    @Override
    public String createEmptyFolder(String absolutePath) {
        try {
            return Files.createDirectories(Paths.get(absolutePath)).toAbsolutePath().toString();
        } catch (IOException e) {
            throw new GeneralException(FileMessageCodes.FILE_COULD_NOT_CREATE_NEW, e.getMessage());
        }
    }

    @Override
    public String createEmptyFolder(String parentAbsolutePath, String folderName) {
        return createEmptyFolder(Paths.get(parentAbsolutePath, folderName).toString());
    }

    @Override
    public void delete(String absolutePath) {
        try {
            FileSystemUtils.deleteRecursively(Path.of(absolutePath));
        } catch (IOException e) {
            throw new GeneralException(FileMessageCodes.FILE_FOLDER_COULD_NOT_BE_DELETED, e.getMessage());
        }
    }

    @ExceptionHandler(GeneralException.class)
    public ResponseEntity<Map<String, String>> handle(GeneralException e) {
        String code = e.getMessageCode().getValue();
        return ResponseEntity.status(code.endsWith("NOT_FOUND") ? HttpStatus.NOT_FOUND : HttpStatus.BAD_REQUEST)
                .body(Map.of("code", code, "message", e.getMessage()));
    }

    private RepositoryDetails repository(UUID uuid) {
        RepositoryDetails repository = uuid == null ? null : this.repositories.get(uuid);
        if (repository == null) {
            throw new GeneralException(FileMessageCodes.FILE_REPOSITORY_NOT_FOUND, "Repository " + uuid + " not found");
        }
        return repository;
    }

    private UUID folder(UUID uuid, FileMessageCodes code) {
        if (uuid != null && !(this.repositories.get(uuid) instanceof FolderDetails)) {
            throw new GeneralException(code, code.getTranslationEn() + ": " + uuid);
        }
        return uuid;
    }

    private UUID resolve(UUID folderUuid, String path) {
        UUID uuid = folderUuid == null ? null : repository(folderUuid).getUuid();
        for (String name : path == null ? new String[0] : path.split("/")) {
            if (!name.isEmpty()) {
                uuid = child(uuid, name).orElseThrow(
                        () -> new GeneralException(FileMessageCodes.FILE_REPOSITORY_NOT_FOUND, "Repository " + path + " not found")).getUuid();
            }
        }
        return uuid;
    }

    private List<RepositoryDetails> children(UUID folderUuid) {
        return this.repositories.values().stream().filter(repository -> folderUuid == null ? repository.getParentFolderDetails() == null
                : repository.getParentFolderDetails() != null && folderUuid.equals(repository.getParentFolderDetails().getUuid()))
                .collect(Collectors.toList());
    }

    private Optional<RepositoryDetails> child(UUID folderUuid, String name) {
        return children(folderUuid).stream().filter(repository -> repository.getName().equals(name)).findFirst();
    }

    private FolderDetails bareFolder(UUID uuid) {
        return uuid == null ? null : FolderDetailsUtils.newFolderDetails(uuid);
    }
}
