#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar/{compile,test}:
# unpacks their classes onto the class paths and makes R and target/resources.ap_ with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aar-x
mkdir -p target/gen target/classes target/test-classes target/aar-x
res=()
pkgs=()
for scope in compile test; do
  dest=target/classes
  [ "$scope" = test ] && dest=target/test-classes
  for aar in target/aar/"$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=target/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    [ "$scope" = compile ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
