#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars, target/test-aars), puts their classes on the
# class path (target/classes, target/test-classes), and runs Debian's aapt over the manifest, the
# app's res/ and assets/ and the AARs' res/ to make R (generated-sources/r) and the resource apk.
set -euo pipefail
TARGET="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/aar-x" "$TARGET/generated-sources/r"

unpack() { # aar, class output dir
  local aar="$1" out="$2" name dir
  name="$(basename "$aar" .aar)"; dir="$TARGET/aar-x/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; fi
    done
    touch "$dir/.done"
  fi
}

for aar in "$TARGET"/aars/*.aar; do unpack "$aar" "$TARGET/classes"; done
for aar in "$TARGET"/test-aars/*.aar; do
  [ -f "$TARGET/aars/$(basename "$aar")" ] || unpack "$aar" "$TARGET/test-classes"
done

RES_ARGS=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && RES_ARGS+=(-A "$BASE/src/main/assets")
PKGS=()
for aar in "$TARGET"/aars/*.aar; do
  dir="$TARGET/aar-x/$(basename "$aar" .aar)"
  has=0
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); has=1; fi
  if [ -s "$dir/R.txt" ]; then has=1; fi
  if [ $has = 1 ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"

GEN="$TARGET/r-tmp"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" -J "$GEN" \
  --extra-packages "$EXTRA" -F "$TARGET/app-resources.ap_"

# Copy only R files whose content changed, so the compiler does not rebuild everything each time.
(cd "$GEN" && find . -name '*.java') | while read -r f; do
  dst="$TARGET/generated-sources/r/$f"
  if ! cmp -s "$GEN/$f" "$dst"; then mkdir -p "$(dirname "$dst")"; cp "$GEN/$f" "$dst"; fi
done
