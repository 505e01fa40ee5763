/*
 * Declares the HTTP client for the remote "fileService" used for chunked uploads and raw
 * downloads. It adds two calls to those inherited from FileService. FolderDetailsUtils first gets
 * an upload identifier through the inherited initFile and then posts each slice through addSlice.
 */
package nc.core.fileService.util.services.feign;

import feign.Response;

import java.util.UUID;

import nc.core.fileService.util.domain.FileDetails;
import nc.core.fileService.util.services.FileService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@FeignClient("fileService")
public interface FileFeignService extends FileService {

    /**
     * Posts one multipart slice. The callers shown pass null for fileName and rely on
     * flowIdentifier, the identifier returned by initFile. flowChunkNumber is 1-based, and
     * flowTotalChunks is the same for every slice.
     */
    @RequestMapping(
            value = "/file/slice/add",
            method = RequestMethod.POST,
            consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    FileDetails addSlice(
            @RequestBody
                    MultipartFile file,
            @RequestParam("fileName")
                    String fileName,
            @RequestParam("flowChunkNumber")
                    Integer flowChunkNumber,
            @RequestParam("flowIdentifier")
                    String flowIdentifier,
            @RequestParam("flowTotalChunks")
                    Integer flowTotalChunks,
            @RequestParam(value = "checkPermission", defaultValue = "true")
                    boolean checkPermission);

    /**
     * Returns the raw Feign Response so the caller checks the status and streams the body itself.
     * The fileUuid argument fills the repositoryUuid path variable.
     */
    @RequestMapping(
            value = "/repository/{repositoryUuid}",
            method = RequestMethod.GET)
    Response getFile(
            @PathVariable("repositoryUuid")
                    UUID fileUuid,
            @RequestParam(value = "checkPermission", defaultValue = "true")
                    boolean checkPermission);
}
