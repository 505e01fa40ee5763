/*
 * Builds a Spring Boot client context with no web server. It enables the Feign clients of the
 * services.feign package and the library's Jackson configuration, and points the service id
 * fileService at a single URI. Tests call start with their own arguments. main is a command-line
 * demo: it creates the initial directory tree and uploads each non-option argument into MAIN. It
 * then prints MAIN's listing, downloads each upload again and reports whether its bytes equal the
 * local file.
 */
package nc.core.fileService.util.example;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nc.core.fileService.util.config.FileServiceJacksonConfig;
import nc.core.fileService.util.domain.FileDetails;
import nc.core.fileService.util.domain.RepositoryDetails;
import nc.core.fileService.util.enums.DirectoryTreeEnum;
import nc.core.fileService.util.services.feign.FileFeignService;
import nc.core.fileService.util.services.feign.FileIOFeignService;
import nc.core.fileService.util.services.feign.RepositoryFeignService;
import nc.core.fileService.util.utils.FolderDetailsUtils;
import nc.core.util.exceptions.GeneralException;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@EnableAutoConfiguration
@EnableFeignClients("nc.core.fileService.util.services.feign")
@Import(FileServiceJacksonConfig.class)
public class FileServiceExample {

    /**
     * The placeholder takes a --fileService.url argument and otherwise falls back to localhost
     * port 8090. It registers one simple-discovery instance for the id fileService, so that
     * clients for that id resolve to this URI.
     */
    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(FileServiceExample.class)
                .web(WebApplicationType.NONE)
                .properties("spring.main.allow-bean-definition-overriding=true",
                        "spring.cloud.discovery.client.simple.instances.fileService[0].uri=${fileService.url:http://localhost:8090}")
                .run(args);
    }

    public static void main(String[] args) throws IOException {
        // try-with-resources closes the context even when an upload or download throws an
        // IOException.
        try (ConfigurableApplicationContext context = start(args)) {
            FileFeignService fileService = context.getBean(FileFeignService.class);
            RepositoryFeignService repositoryService = context.getBean(RepositoryFeignService.class);
            context.getBean(FileIOFeignService.class).createInitialDirectoryTree();
            // The LinkedHashMap keeps the upload order of the arguments for the report. It is
            // keyed by File, so an argument repeated with the same path leaves only its last
            // upload.
            Map<File, FileDetails> uploads = new LinkedHashMap<>();
            for (String name : context.getBean(ApplicationArguments.class).getNonOptionArgs()) {
                File file = new File(name);
                try {
                    uploads.put(file, FolderDetailsUtils.uploadFile(file.getName(), file, List.of(DirectoryTreeEnum.MAIN), fileService, repositoryService));
                } catch (GeneralException e) {
                    System.out.println(name + ": " + e.getMessage());
                }
            }
            // A null folder UUID with MAIN's value as the path lists the children of the top-level
            // MAIN folder.
            for (RepositoryDetails repository : repositoryService.list(null, DirectoryTreeEnum.MAIN.getValue(), null, false)) {
                System.out.println("MAIN/" + repository.getName() + " " + repository.getUuid());
            }
            for (Map.Entry<File, FileDetails> upload : uploads.entrySet()) {
                // Both files are read wholly into memory and compared byte for byte.
                File downloaded = FolderDetailsUtils.downloadFile(upload.getValue().getUuid(), fileService, true);
                boolean equal = Arrays.equals(Files.readAllBytes(upload.getKey().toPath()), Files.readAllBytes(downloaded.toPath()));
                System.out.printf("%s uuid=%s size=%d downloaded equal=%b%n", upload.getValue().getName(), upload.getValue().getUuid(),
                        upload.getValue().getSize(), equal);
            }
        }
    }
}
