/*
 * Compares target/R.java with the checked-in R.java line for line, ignoring the first seven lines
 * of the target copy; target/R.java must already exist when this runs.
 */
package cn.brirovia.blowwindmill;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;

public class RJavaTest {
    @Test
    public void aaptWritesTheSameRAsTheSource() throws Exception {
        List<String> generated = Files.readAllLines(Path.of("target/R.java"));
        List<String> source = Files.readAllLines(Path.of("src/main/java/cn/brirovia/blowwindmill/R.java"));
        assertEquals(source, generated.subList(7, generated.size()));
    }
}
