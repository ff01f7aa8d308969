#!/usr/bin/env bash
# Unpacks every AAR that Maven copied into $1/aars into $1/aar/NAME, rewrites what aapt 1 cannot
# read in resources built by aapt 2, and writes the packages of the AARs that carry resources
# (joined by ':') into $1/aar-packages.txt for aapt's --extra-packages. A classes.jar still built on
# the old Support Library is rewritten to AndroidX by scripts/Jetify.java ($2: ASM's class path).
set -euo pipefail
out="$1"
asm="$2"
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out/aar"
pkgs=()
for f in "$out"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -ac 'android/support/' >/dev/null; then
      java -cp "$asm" "$here/Jetify.java" "$dir/classes.jar"
    fi
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  else
    rm -rf "$dir/res"
  fi
done
(IFS=:; printf '%s' "${pkgs[*]}") > "$out/aar-packages.txt"
