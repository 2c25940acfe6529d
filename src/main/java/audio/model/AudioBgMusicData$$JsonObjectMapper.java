package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AudioBgMusicData$$JsonObjectMapper extends JsonMapper<AudioBgMusicData> {
  /**
   * One element mapper is shared by all parse and serialize calls.
   */
  private static final JsonMapper<AudioBgMusic> MUSIC_MAPPER = LoganSquare.mapperFor(AudioBgMusic.class);

  @Override
  public AudioBgMusicData parse(JsonParser jsonParser) throws IOException {
    AudioBgMusicData instance = new AudioBgMusicData();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.l();
      return null;
    }
    while (jsonParser.g() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.g();
      parseField(instance, fieldName, jsonParser);
      jsonParser.l();
    }
    return instance;
  }

  @Override
  public void parseField(AudioBgMusicData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A JSON null or a scalar here sets data to null, not to an empty list.
      if (jsonParser.n() == JsonToken.START_ARRAY) {
        List<AudioBgMusic> collection1 = new ArrayList<AudioBgMusic>();
        while (jsonParser.g() != JsonToken.END_ARRAY) {
          // Elements that are not objects parse to null and are still added. [{..}, 3] gives a
          // two-entry list whose second entry is null.
          AudioBgMusic object = MUSIC_MAPPER.parse(jsonParser);
          collection1.add(object);
        }
        instance.data = collection1;
      } else {
        instance.data = null;
      }
    }
  }

  @Override
  public void serialize(AudioBgMusicData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    List<AudioBgMusic> lslist = object.data;
    // A null list omits the "data" key entirely. An empty list writes "data":[].
    if (lslist != null) {
      jsonGenerator.a("data");
      jsonGenerator.n();
      for (AudioBgMusic lsobject : lslist) {
        // Null entries are skipped, so [a, null, b] is written as two objects.
        if (lsobject != null) {
          MUSIC_MAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.o();
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}
