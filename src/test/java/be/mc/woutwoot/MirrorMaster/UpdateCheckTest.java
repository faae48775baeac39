package be.mc.woutwoot.MirrorMaster;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

// Surefire's argLine maps updates.example to 127.0.0.1 (stubs/hosts)
class UpdateCheckTest {
	
	static final String NOTICE = "There is a new version of MirrorMaster available! Download it at BukkitDev.";
	
	// Enables the plug-in while the update server serves the given text (null: nothing listens); returns "logger: message" lines
	List<String> enableServing(String version) throws IOException {
		List<String> log = new ArrayList<>();
		// The handler is added to the root logger, so records from both named loggers reach it
		// through their parents.
		Handler handler = new Handler(){
			public void publish(LogRecord record){log.add(record.getLoggerName() + ": " + record.getMessage());}
			public void flush(){}
			public void close(){}
		};
		HttpServer http = null;
		if (version != null){
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8989), 0);
			http.createContext("/mc/MirrorMaster/version.ver", exchange -> {
				// The content length is the string's length, which equals the byte count only for
				// single-byte text such as these digits.
				exchange.sendResponseHeaders(200, version.length());
				exchange.getResponseBody().write(version.getBytes());
				exchange.close();
			});
			http.start();
		}
		Logger.getLogger("").addHandler(handler);
		try {
			Bukkit.setServer(new Server());
			new MirrorMaster().onEnable();
		} finally {
			Logger.getLogger("").removeHandler(handler);
			if (http != null){http.stop(0);}
		}
		return log;
	}
	
	@Test
	void newerVersionIsLoggedAndBroadcast() throws IOException {
		List<String> log = enableServing("4");
		assertTrue(log.contains("MirrorMaster: " + NOTICE), log.toString());
		assertTrue(log.contains("Minecraft: " + NOTICE), log.toString());
	}
	
	@Test
	void sameVersionOrNoServerGivesNoNotice() throws IOException {
		assertEquals(List.of("MirrorMaster: Started update check.", "MirrorMaster: No updates available."), enableServing("3"));
		assertEquals(List.of("MirrorMaster: Started update check.", "MirrorMaster: Unable to check for updates."), enableServing(null));
	}
}
