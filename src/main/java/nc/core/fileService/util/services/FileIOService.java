/*
 * Interface of HTTP endpoints for filesystem work under /file/IO. It builds the initial directory
 * tree, creates folders by absolute path or by parent path plus name, and deletes by absolute
 * path.
 */
package nc.core.fileService.util.services;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface FileIOService {

    @RequestMapping(value = "/file/IO/initialDirectoryTree", method = RequestMethod.POST)
    void createInitialDirectoryTree();

    @RequestMapping(value = "/file/IO/folder", method = RequestMethod.POST)
    String createEmptyFolder(@RequestParam("absolutePath") String absolutePath);

    /**
     * Here the absolutePath request parameter names the parent folder, and folderName is the new
     * child created inside it.
     */
    @RequestMapping(value = "/file/IO/folder/child", method = RequestMethod.POST)
    String createEmptyFolder(@RequestParam("absolutePath") String parentAbsolutePath, @RequestParam("folderName") String folderName);

    @RequestMapping(value = "/file/IO/delete", method = RequestMethod.DELETE)
    void delete(@RequestParam("absolutePath") String absolutePath);
}
