// Stand-in for the bus service, which can't be had here: a small working server that answers GET
// and POST on /BusService/METHOD/ with the file METHOD.json from DATA_DIR, and 404 where there is
// no such file. It logs each request line.
// Run: java stubs/BusService.java PORT DATA_DIR
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class BusService {
	public static void main(String[] args) throws Exception {
		Path data = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/BusService/", ex -> {
			System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getProtocol());
			String method = ex.getRequestURI().getPath().substring("/BusService/".length()).replaceAll("/$", "");
			Path file = data.resolve(method + ".json");
			if (!ex.getRequestMethod().matches("GET|POST") || !Files.isRegularFile(file)) {
				ex.sendResponseHeaders(404, -1);
			} else {
				byte[] body = Files.readAllBytes(file);
				ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		server.start();
		System.out.println("BusService on http://127.0.0.1:" + args[0] + "/ serving " + data.toAbsolutePath());
	}
}
